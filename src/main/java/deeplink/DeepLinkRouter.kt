package deeplink

/** A navigator that AppActivity's deep-link handler is given for chat links. */
interface DeepLinkRouter
