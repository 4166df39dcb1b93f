/*
 * Backs the form that completes a booking. The coach, session, chosen area tags and notes come
 * from the SavedStateHandle. Each setter stores one field and recomputes whether confirm is
 * enabled. On confirm, the name and email are saved to CorePreferences and a BookingDetailsBody is
 * sent through SessionsRepository.bookSession inside launchWithErrorHandle. The resulting
 * Appointment triggers analytics and a navigation event carrying the session and email. Closing
 * instead tracks a cancel event and fires closeEvent.
 */
package com.dalnevia.coaches.vm.booking

import android.os.Bundle
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.savedstate.SavedStateRegistryOwner
import com.dalnevia.coaches.data.entity.Appointment
import com.dalnevia.coaches.data.entity.AreaTag
import com.dalnevia.coaches.data.entity.Coach
import com.dalnevia.coaches.data.entity.Session
import com.dalnevia.coaches.data.entity.body.BookingDetailsBody
import com.dalnevia.coaches.data.entity.uiOption.TextSettings
import com.dalnevia.coaches.data.prefs.CorePreferences
import com.dalnevia.coaches.repo.SessionsRepository
import com.dalnevia.coaches.utils.AnalyticsManager
import com.dalnevia.coaches.utils.DateTimeUtils
import com.dalnevia.coaches.utils.SingleLiveEvent
import com.dalnevia.coaches.utils.ValidationUtils
import com.dalnevia.coaches.vm.BaseViewModel

class BookingCompletingViewModel(
    savedStateHandle: SavedStateHandle,
    private val analyticsManager: AnalyticsManager
) : BaseViewModel() {

    /**
     * These reads give null when a key is missing, and later uses go through ?.let or ?.map, so a
     * missing coach or session only skips the step that needs it.
     */
    private val coach = savedStateHandle.get<Coach>("coach")
    private val session = savedStateHandle.get<Session>("session")

    private val areaTags = savedStateHandle.get<List<AreaTag>>("area_tags_list")
    private val additionalNotes = savedStateHandle.get<String?>("additional_notes_key")
    /**
     * Set only when both coach and session are present, so observers receive nothing otherwise.
     */
    private val coachSessionMutable = MutableLiveData<Pair<Coach, Session>>()
    val coachSession: LiveData<Pair<Coach, Session>> = coachSessionMutable
    /**
     * Set only inside the bookSession result callback, with the session and the email that was
     * sent.
     */
    private val confirmNavigationEvent = SingleLiveEvent<Pair<Session?, String?>>()
    val confirmNavigation: LiveData<Pair<Session?, String?>> = confirmNavigationEvent
    private val closeEventMutable = SingleLiveEvent<Unit?>()
    val closeEvent: LiveData<Unit?> = closeEventMutable
    private val dateOfBirthVisibleMutable = MutableLiveData<Boolean>()
    val dateOfBirthVisible: LiveData<Boolean> get() = dateOfBirthVisibleMutable
    private val dateOfBirthTextMutable = MutableLiveData<String>()
    val dateOfBirthText: LiveData<String> get() = dateOfBirthTextMutable
    private val confirmEnabledMutable = MutableLiveData<Boolean>()
    val confirmEnabled: LiveData<Boolean> get() = confirmEnabledMutable

    /**
     * Raw form values stay null until the matching setter runs, and onConfirmClick turns any null
     * into an empty string before sending.
     */
    private var name: String? = null
    private var lastName: String? = null
    private var email: String? = null
    private var phone: String? = null
    private var phoneCode: String? = null
    /**
     * Init may preset this to true, and setTermsAccepted can still change it afterwards.
     */
    private var termsAccepted = false
    private var privacyAccepted = false
    private var confirmEmail: String? = null
    /**
     * Holds the API-formatted date and is sent in the body even when the field is hidden.
     */
    private var dateOfBirth: String? = null

    init {
        session?.let { session ->
            coach?.let { coach ->
                coachSessionMutable.value = Pair(coach, session)
            }
        }

        // postValue delivers on the main thread later, unlike the immediate setValue used for
        // coachSession above.
        dateOfBirthVisibleMutable.postValue(TextSettings.isDateOfBirthFieldVisibleOnBooking)

        // terms pre-accepted if no link
        if (TextSettings.bookingTerms.link.isNullOrEmpty()) {
            termsAccepted = true
        }
    }

    /**
     * Every check must pass. Date of birth counts only when the booking screen shows it. The plain
     * == on email means two nulls also match. The phone is not checked here.
     */
    fun isFormValid(): Boolean {
        return ValidationUtils.isValidName(name)
                && ValidationUtils.isValidName(lastName)
                && ValidationUtils.isValidEmail(email)
                && (if (TextSettings.isDateOfBirthFieldVisibleOnBooking)
                    ValidationUtils.isValidDateOfBirth(dateOfBirth) else true)
                && email == confirmEmail
                && termsAccepted
                && privacyAccepted
    }

    fun updateConfirmEnabled() {
        // The phone is judged apart from isFormValid: a valid phone enables confirm, and an
        // invalid or empty one disables it only when a phone is required. For example, with a
        // valid form and an empty phone, this gives true if not required and false if required.
        confirmEnabledMutable.value = when {
            !isFormValid() -> false
            ValidationUtils.isValidPhone(phone) -> true
            TextSettings.isPhoneRequiredForBooking -> false
            else -> true
        }
    }

    /**
     * Each setter stores its value and then recomputes confirmEnabled with setValue, so these must
     * be called on the main thread.
     */
    fun setName(name: String) {
        this.name = name
        updateConfirmEnabled()
    }

    fun setLastName(lastName: String) {
        this.lastName = lastName
        updateConfirmEnabled()
    }

    fun setEmail(email: String) {
        this.email = email
        updateConfirmEnabled()
    }

    /**
     * The country code is kept separately and joined to the number only when the request is built.
     */
    fun setPhone(phone: String, phoneCode: String) {
        this.phone = phone
        this.phoneCode = phoneCode
        updateConfirmEnabled()
    }

    fun setTermsAccepted(accepted: Boolean) {
        this.termsAccepted = accepted
        updateConfirmEnabled()
    }

    fun setPrivacyAccepted(accepted: Boolean) {
        this.privacyAccepted = accepted
        updateConfirmEnabled()
    }

    fun setConfirmEmail(confirmEmail: String) {
        this.confirmEmail = confirmEmail
        updateConfirmEnabled()
    }

    /**
     * One timestamp is formatted twice: the display form goes to the UI, and the API form is kept
     * for validation and the request.
     */
    fun setDateOfBirth(dateMillis: Long) {
        val displayText = DateTimeUtils.formatDisplayDate(dateMillis)
        this.dateOfBirth = DateTimeUtils.formatApiDate(dateMillis)
        dateOfBirthTextMutable.postValue(displayText)
        updateConfirmEnabled()
    }

    fun onCloseClick() {
        analyticsManager.trackEvent("hum_coach_booking_cancel") {
            // coach_id is added only when the coach was passed in.
            coach?.let { putInt("coach_id", it.id) }
        }
        closeEventMutable.value = Unit
    }

    fun onConfirmClick() {
        // onConfirmClick does not call isFormValid itself, so any gating depends on the caller
        // honouring confirmEnabled.
        val safeName = name ?: ""
        val safeLastName = lastName ?: ""
        val safeEmail = email ?: ""
        val safePhoneCode = phoneCode ?: ""
        val safePhone = phone ?: ""

        validateData(safeName, safeLastName, safeEmail, safePhoneCode, safePhone)
    }

    private fun validateData(
        firstName: String,
        lastName: String,
        email: String,
        phoneCode: String?,
        phone: String
    ) {
        val preferences = CorePreferences
        // These are saved before the request, so they persist even when the session is null or the
        // booking call fails.
        preferences.setSavedUserEmail(email)
        preferences.setSavedUserName(firstName)
        preferences.setSavedUserLastName(lastName)

        // Without a session nothing is sent and no navigation fires.
        session?.let { currentSession ->
            val sessionId = currentSession.id
            // Spaces are stripped from the number only, then the code is prepended, so "+1" and
            // "555 0100" give "+15550100". With no phone and no code, the result is empty.
            val fullPhone = phoneCode + phone.replace(" ", "")
            val bookingBody = BookingDetailsBody(
                name = firstName,
                lastName = lastName,
                dateOfBirthday = dateOfBirth,
                email = email,
                phone = fullPhone,
                tagsIds = areaTags?.map { tag -> tag.id },
                notes = additionalNotes,
                coachLanguage = CorePreferences.getCoachLanguage()?.id
            )
            // onResultCallback receives the Appointment returned by bookSession.
            launchWithErrorHandle(
                apiCall = { SessionsRepository.bookSession(sessionId, bookingBody) },
                onResultCallback = { appoitment: Appointment ->
                    analyticsManager.trackEvent("hum_coach_confirm_click") {
                        // The status enum name is sent lowercased.
                        putString(
                            "status",
                            appoitment.status.name.lowercase()
                        )
                        // This coach_id comes from the returned appointment, not from the coach
                        // field, and is skipped when either is null.
                        appoitment.coach?.id?.let {
                            putInt("coach_id", it)
                        }
                    }
                    confirmNavigationEvent.value = Pair(currentSession, bookingBody.email)
                })
        }
    }

    companion object {

        fun produceFactory(
            owner: SavedStateRegistryOwner,
            defaultArgs: Bundle?,
            analyticsManager: AnalyticsManager
        ): AbstractSavedStateViewModelFactory {
            return object : AbstractSavedStateViewModelFactory(owner, defaultArgs) {
                override fun <T : ViewModel> create(
                    key: String,
                    modelClass: Class<T>,
                    handle: SavedStateHandle
                ): T {
                    // Ignores key and modelClass and returns this view model through an unchecked
                    // cast to T.
                    return BookingCompletingViewModel(handle, analyticsManager) as T
                }
            }
        }
    }
}
