package com.evsara.admin.networkservice.integration.dto

/** The device's push token registered for a host's chat: a facility, an aggregator, or a course within one. */
data class SavePushNotificationTokenDto(
    val pushNotificationToken: String,
    val facilityId: Int?,
    val aggregatorId: Int?,
)
