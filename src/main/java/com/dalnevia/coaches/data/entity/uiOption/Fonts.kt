/*
 * Pairs a Font and a FontBody, each defaulting to its INSTANCE value.
 */
package com.dalnevia.coaches.data.entity.uiOption

data class Fonts(
    var font: Font = Font.INSTANCE,
    var fontBody: FontBody = FontBody.INSTANCE
)
