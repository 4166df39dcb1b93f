/*
 * Holds the texts and one visibility flag that a UI shows for sync issues, further questions and
 * contact support; as a data class it compares by value and can be copied with single fields
 * changed.
 */
package de.rennetra.dalnevia.wearable.viewmodel

data class ConnectedTrackersOthersUIData(val syncedButHavingIssueTitle : String,
                                         val syncedButHavingIssueDescription : String,
                                         val syncedButHavingIssueButtonTitle : String,
                                         val haveMoreQuestionTitle : String,
                                         val learnMoreButtonTitle : String,
                                         val contactSupportTitle : String,
                                         val contactSupportButtonTitle : String,
                                         val isCheckStatusButtonVisible : Boolean)
