/*
 * Declares a view model for rewards history that takes a DiscoverInteractor and adds nothing to
 * BaseViewModel.
 */
package de.rennetra.dalnevia.rewards.viewmodel

import android.annotation.SuppressLint

import de.rennetra.dalnevia.base.BaseViewModel
import de.rennetra.dalnevia.network.features.home.DiscoverInteractor

@SuppressLint("CheckResult")
class RewardsHistoryViewModel(
    interactor: DiscoverInteractor
) : BaseViewModel()
