/*
 * Collects the user's birth year, gender, height and weight during onboarding and stores each
 * value in the shared OnBoardingViewModel's onboardingProfile. setupViews sets texts and
 * observers, wires the click handlers, then prefills the fields from the ProfileData passed in
 * through create. Each picker choice or gender tap follows the same path: update the widget, read
 * it back through a save method into the profile, then call validatePersonalData. Its
 * profileComplete result enables or disables the finish button. The save methods always read the
 * widgets rather than their inputs, so the on-screen values are what end up in the profile.
 */
package de.rennetra.dalnevia.onboarding.ui.view

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.RadioButton
import android.widget.TextView

import androidx.cardview.widget.CardView

import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieDrawable

import de.rennetra.dalnevia.R
import de.rennetra.dalnevia.base.BaseActivity
import de.rennetra.dalnevia.model.ItemAnimation
import de.rennetra.dalnevia.network.features.profile.model.ProfileData
import de.rennetra.dalnevia.network.features.profile.model.convertToProfileInfo
import de.rennetra.dalnevia.onboarding.ui.adapters.OnBoardingAdapterListener
import de.rennetra.dalnevia.onboarding.viewmodel.OnBoardingViewModel
import de.rennetra.dalnevia.profile.model.Gender
import de.rennetra.dalnevia.profile.model.PersonalInfo
import de.rennetra.dalnevia.utils.CommonUtilsKotlin
import de.rennetra.dalnevia.utils.NumberPickerDialog
import de.rennetra.dalnevia.utils.getPhrase

import java.util.Calendar
import java.util.Locale

import org.koin.android.viewmodel.ext.android.sharedViewModel

class PersonalInfoFragment : BaseOnBoardingFragment() {

    override fun getLayoutResId(): Int = ch.css.active365.R.layout.onboarding_personal_info_fragment

    /**
     * Taken from the host activity's scope, so other onboarding pages share the same
     * onboardingProfile and validation state.
     */
    private val viewModel by sharedViewModel<OnBoardingViewModel>()
    /**
     * Set only by create and not written to the arguments bundle, so it is null if the framework
     * recreates the fragment without going through create.
     */
    private var cameFrom: String? = null

    companion object {

        /**
         * Position and profile data go into the arguments bundle; the listener and cameFrom are
         * assigned as plain fields. Position 0 hides the back button.
         */
        fun create(position: Int, data: ProfileData? = null, listener: OnBoardingAdapterListener, cameFrom: String): PersonalInfoFragment {
            return PersonalInfoFragment().apply {
                arguments = Bundle().apply {
                    putInt("ARG_POSITION", position)
                    putParcelable("PROFILE_DATA", data)
                }
                adapterListener = listener
                this.cameFrom = cameFrom
            }
        }
    }

    /**
     * Click handlers are wired before loadProfileData so prefilled fields are handled like picked
     * ones. The finish button stays disabled until profileComplete enables it.
     */
    override fun setupViews() {
        applyLocalizedTexts()

        observeViewModel()

        initBirthYearView()
        initGenderView()
        initHeightView()
        initWeightView()

        loadProfileData()
        initAnimation()
        initContinueView()
        initBackView()
    }

    private fun finishOnboarding() {
        // Clears the onboarding flag before completing, in that order.
        viewModel.updateOnboarding(false)
        viewModel.completeOnBoarding()
        if ("css" == "wlp" && cameFrom == CameFrom.ACCOUNT_SETTINGS.name) {
            requireActivity().supportFragmentManager.beginTransaction()
                .replace(ch.css.active365.R.id.fragmentContainer, OnboardingSuccessFragment())
                .commit()
        }
    }

    private fun saveBirthYear() {
        // A blank field gives "" and a missing view gives "null". Both throw NumberFormatException
        // from toInt and are stored as null instead of failing.
        val birthYear = try {
            view?.findViewById<EditText?>(R.id.K6)?.getText().toString().toInt()
        } catch (e: NumberFormatException) {
            null
        }

        viewModel.onboardingProfile.birthYear = birthYear
    }

    private fun saveGender() {
        // The male button is checked first; if neither button is checked, the stored gender is
        // cleared to null.
        val gender = when {
            view?.findViewById<RadioButton?>(R.id.Ue)?.isChecked == true -> Gender.MALE
            view?.findViewById<RadioButton?>(R.id.Te)?.isChecked == true -> Gender.FEMALE
            else -> null
        }

        viewModel.onboardingProfile.gender = gender
    }

    private fun saveHeight() {
        val height = try {
            view?.findViewById<EditText?>(R.id.L6)?.getText().toString().toInt()
        } catch (e: NumberFormatException) {
            null
        }
        viewModel.onboardingProfile.height = height
    }


    private fun saveWeight() {
        val weight =  try {
            view?.findViewById<EditText?>(R.id.T6)?.getText().toString().toInt()
        } catch (e: NumberFormatException) {
            null
        }
        viewModel.onboardingProfile.weight = weight
    }

    private fun initBackView() {
        // Disabling clicks for 300 ms drops repeated taps, so one press triggers the listener only
        // once.
        view?.findViewById<Button?>(R.id.e1)
            ?.setOnClickListener { v ->
                if (!v.isClickable) return@setOnClickListener
                v.isClickable = false
                // Go back to the previous page
                adapterListener?.onContinue()
                v.postDelayed({ v.isClickable = true }, 300)
            }

        // Hide back on first page
        view?.findViewById<Button?>(R.id.e1)
            ?.visibility = if ((arguments?.getInt("ARG_POSITION") ?: 0) == 0) {
            View.GONE
        } else {
            View.VISIBLE
        }
    }

    private fun initBirthYearView() {
        view?.findViewById<EditText?>(R.id.K6)?.setOnClickListener { v ->
            if (!v.isClickable) return@setOnClickListener
            v.isClickable = false

            // The picker starts at the field's current number, or at 1970 when the field is empty
            // or not numeric. The selectable range runs from 1910 to the current calendar year.
            val current =  CommonUtilsKotlin.parseIntOrNull(view?.findViewById<EditText?>(R.id.K6)?.getText()?.trim()?.toString()) ?: 1970
            showNumberPicker(1910, Calendar.getInstance().get(Calendar.YEAR), current) { year ->
                // Set year to view on select
                view?.findViewById<EditText?>(R.id.K6)?.setText(year.toString())

                // Save and validate data
                saveBirthYear()
                viewModel.validatePersonalData()
            }

            v.postDelayed({ v.isClickable = true  }, 300)
        }
    }

    private fun initContinueView() {
        // Starts disabled; only the profileComplete observer turns it on.
        view!!.findViewById<Button>(R.id.o1).isEnabled = false
        view?.findViewById<Button?>(R.id.o1)
            ?.setOnClickListener { v ->
                if (!v.isClickable) return@setOnClickListener
                v.isClickable = false

                finishOnboarding()

                v.postDelayed({ v.isClickable = true }, 300)
            }
    }

    private fun initGenderView() {
        // Both radio buttons are set explicitly on each tap, so exactly one of them is checked
        // afterward. This card selects the female button.
        view?.findViewById<CardView?>(R.id.v7)?.setOnClickListener { v ->
            if (!v.isClickable) return@setOnClickListener
            v.isClickable = false
            view?.findViewById<RadioButton?>(R.id.Te)?.isChecked = true
            view?.findViewById<RadioButton?>(R.id.Ue)?.isChecked = false

            saveGender()
            viewModel.validatePersonalData()

            v.postDelayed({ v.isClickable = true }, 300)
        }
        // The mirror of the card above; it selects the male button.
        view?.findViewById<CardView?>(R.id.ab)?.setOnClickListener { v ->
            if (!v.isClickable) return@setOnClickListener
            v.isClickable = false
            view?.findViewById<RadioButton?>(R.id.Te)?.isChecked = false
            view?.findViewById<RadioButton?>(R.id.Ue)?.isChecked = true

            saveGender()
            viewModel.validatePersonalData()

            v.postDelayed({ v.isClickable = true }, 300)
        }
    }

    private fun initHeightView() {
        view?.findViewById<EditText?>(R.id.L6)?.setOnClickListener { v ->
            if (!v.isClickable) return@setOnClickListener
            v.isClickable = false

            // Defaults to 170 when the field is empty; the choices run from 30 to 272.
            val current =  CommonUtilsKotlin.parseIntOrNull(view?.findViewById<EditText?>(R.id.L6)?.getText()?.trim()?.toString()) ?: 170
            showNumberPicker(30, 272, current) { height ->
                // Set height to view on select
                view?.findViewById<EditText?>(R.id.L6)?.setText(height.toString())

                // Save and validate data
                saveHeight()
                viewModel.validatePersonalData()
            }

            v.postDelayed({ v.isClickable = true  }, 300)
        }
    }

    private fun initWeightView() {
        view?.findViewById<EditText?>(R.id.T6)?.setOnClickListener { v ->
            if (!v.isClickable) return@setOnClickListener
            v.isClickable = false

            // Defaults to 70 when the field is empty; the choices run from 35 to 250.
            val current =  CommonUtilsKotlin.parseIntOrNull(view?.findViewById<EditText?>(R.id.T6)?.getText()?.trim()?.toString()) ?: 70
            showNumberPicker(35, 250, current) { weight ->
                // Set weight to view on select
                view?.findViewById<EditText?>(R.id.T6)?.setText(weight.toString())

                // Save and validate data
                saveWeight()
                viewModel.validatePersonalData()
            }

            v.postDelayed({ v.isClickable = true  }, 300)
        }
    }

    /**
     * A null profile is ignored. Each setter skips a null value and leaves the existing field
     * alone, except gender, where null clears both buttons. Validation runs once, after all four
     * values are in place.
     */
    private fun bindPersonalInfo(profile: PersonalInfo?) {
        if (profile == null) return

        // Set the values
        setBirthYear(profile.birthYear)
        setHeight(profile.height)
        setWeight(profile.weight)
        setGender(profile.gender)

        // Force validation
        viewModel.validatePersonalData()

        // Jump the radio buttons to their current drawable state
        view?.findViewById<RadioButton?>(R.id.Te)?.jumpDrawablesToCurrentState()
        view?.findViewById<RadioButton?>(R.id.Ue)?.jumpDrawablesToCurrentState()
    }

    private fun loadProfileData() {
        // Without ProfileData the fields stay empty and no validation is triggered here.
        val data = arguments?.getParcelable<ProfileData>("PROFILE_DATA")
        if (data == null) return
        val personalInfo = data.convertToProfileInfo()
        bindPersonalInfo(personalInfo)
    }

    private fun initAnimation() {
        // Load animation
        view?.findViewById<LottieAnimationView?>(R.id.N)?.setAnimation(ItemAnimation.QRE_007.resId)
        view?.findViewById<LottieAnimationView?>(R.id.N)?.repeatCount = (if (ItemAnimation.QRE_007.loop) LottieDrawable.INFINITE else 0)
        view?.findViewById<LottieAnimationView?>(R.id.N)?.playAnimation()
    }

    private fun setBirthYear(birthYear: Int?) {
        // A null year leaves both the text and the stored profile value untouched.
        if (birthYear == null) return

        // Set value to view
        view?.findViewById<EditText?>(R.id.K6)?.setText(birthYear.toString())

        // Save to viewmodel
        saveBirthYear()
    }

    private fun setGender(gender: Gender?) {
        // The name is lowercased and compared with the lowercased enum names. Female and male each
        // check one button, and null clears both. Any other value changes nothing and is not
        // saved.
        val genderString = gender?.name?.lowercase()

        when {
            genderString == Gender.FEMALE.name.lowercase(Locale.getDefault()) -> {
                view?.findViewById<RadioButton?>(R.id.Te)?.setChecked(true)
                view?.findViewById<RadioButton?>(R.id.Ue)?.setChecked(false)
                saveGender()
            }
            genderString == Gender.MALE.name.lowercase() -> {
                view?.findViewById<RadioButton?>(R.id.Te)?.setChecked(false)
                view?.findViewById<RadioButton?>(R.id.Ue)?.setChecked(true)
                saveGender()
            }
            genderString == null -> {
                view?.findViewById<RadioButton?>(R.id.Te)?.setChecked(false)
                view?.findViewById<RadioButton?>(R.id.Ue)?.setChecked(false)
                saveGender()
            }
        }
    }

    private fun setHeight(height: Int?) {
        if (height == null) return
        view?.findViewById<EditText?>(R.id.L6)?.setText(height.toString())
        saveHeight()
    }

    /**
     * All texts and hints are resolved through getPhrase, not set directly from the layout.
     */
    private fun applyLocalizedTexts() {
        // Buttons
        view?.findViewById<Button?>(R.id.o1)?.apply { text = getPhrase(ch.css.active365.R.string.finish_generic) }
        view?.findViewById<Button?>(R.id.e1)?.apply { text = getPhrase(ch.css.active365.R.string.back_generic) }

        // Titles
        view?.findViewById<TextView?>(R.id.ue)?.apply { text = getPhrase(ch.css.active365.R.string.tailor_app) }

        // Sex
        view?.findViewById<TextView?>(R.id.d8)?.apply { text = getPhrase(ch.css.active365.R.string.gender_generic) }
        view?.findViewById<RadioButton?>(R.id.Te)?.apply { text = getPhrase(ch.css.active365.R.string.female_generic) }
        view?.findViewById<RadioButton?>(R.id.Ue)?.apply { text = getPhrase(ch.css.active365.R.string.male_generic) }

        // Year of birth
        view?.findViewById<TextView?>(R.id.Rj)?.apply { text = getPhrase(ch.css.active365.R.string.year_of_birth) }
        view?.findViewById<EditText?>(R.id.K6)?.apply { hint = getPhrase(ch.css.active365.R.string.birth_year_example) }

        // HeightField
        view?.findViewById<TextView?>(R.id.Wj)?.apply { text = getPhrase(ch.css.active365.R.string.height_generic) }
        view?.findViewById<EditText?>(R.id.L6)?.apply { hint = getPhrase(ch.css.active365.R.string.height_example) }

        // Weight
        view?.findViewById<TextView?>(R.id.dk)?.apply { text = getPhrase(ch.css.active365.R.string.your_weight) }
        view?.findViewById<EditText?>(R.id.T6)?.apply { hint = getPhrase(ch.css.active365.R.string.weight_example) }
    }

    private fun setWeight(weight: Int?) {
        if (weight == null) return
        view?.findViewById<EditText?>(R.id.T6)?.setText(weight.toString())
        saveWeight()
    }

    private fun observeViewModel() {
        // Each personalInfo emission rebinds every field and re-runs validation. The observer is
        // tied to the fragment's lifecycle.
        viewModel.personalInfo.observe(this) { profile ->
            bindPersonalInfo(profile)
        }

        // profileComplete is the only place that can enable the finish button after it is disabled
        // in initContinueView.
        viewModel.profileComplete.observe(this) { enabled ->
            view!!.findViewById<Button>(R.id.o1).isEnabled = enabled
        }
    }

    /**
     * Builds the dialog with the given range and start value, then passes the chosen number to the
     * callback. The dialog is shown only when the host activity is a BaseActivity; otherwise the
     * tap does nothing.
     */
    private fun showNumberPicker(
        min: Int,
        max: Int,
        current: Int?,
        callback: (Int?) -> Unit
    ) {
        val numberPickerDialog = CommonUtilsKotlin.prepareNumberPicker(
            min,
            max,
            current
        ) { childNumber -> callback(childNumber) }

        (activity as? BaseActivity)?.let {
            // The dialog is tagged with NumberPickerDialog's simple class name in the activity's
            // fragment manager.
            numberPickerDialog.show(it.supportFragmentManager, NumberPickerDialog::class.java.simpleName)
        }
    }

}
