/*
 * A view model with no members beyond what BaseViewModel provides.
 */
package com.dalnevia.coaches.vm.session.appointment

import androidx.lifecycle.SavedStateHandle
import com.dalnevia.coaches.vm.BaseViewModel

class AppointmentCanceledViewModel(savedStateHandle: SavedStateHandle) : BaseViewModel()
