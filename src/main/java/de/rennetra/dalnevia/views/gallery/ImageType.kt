package de.rennetra.dalnevia.views.gallery

/** Where a gallery image comes from: the backend's challenge images, or one the user picked. */
enum class ImageType { CHALLENGE, CUSTOM }
