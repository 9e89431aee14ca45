package model

/** The running app's version: its name and build number (shown as "v<name> (build <build>)"). */
data class AppVersion(val name: String, val build: Int)
