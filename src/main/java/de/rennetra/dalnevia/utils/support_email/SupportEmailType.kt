package de.rennetra.dalnevia.utils.support_email

/** The topics a support e-mail can be about; [SupportEmailBuilder] picks the wording by it. */
enum class SupportEmailType { GENERAL, NUTRITION, MINDFUL, MOVEMENT, TRACKER }
