package com.evsara.shared.repository.common.utils

/** Thrown by NetworkBoundResource when neither the local store nor the network gave a value. */
class ResourceNotFoundException : Exception("Resource not found")
