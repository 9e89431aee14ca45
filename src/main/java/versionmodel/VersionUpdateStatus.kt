package versionmodel

/** Outcome of a version check: no update, a recommended one, or a required (forced) one. */
enum class VersionUpdateStatus { NONE, RECOMMENDED, REQUIRED }
