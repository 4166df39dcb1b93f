package de.rennetra.dalnevia.views.gallery

/** Where a gallery image comes from: the backend's image types, or one the user picked (CUSTOM). */
enum class ImageType { CHALLENGE, USER, SELF_SERVICED_TEAM, CUSTOM }
