/*
 * Visibility binding adapters. Three of them show a view only while a ScreenState LiveData holds
 * Success, Loading or Error, so one layout can switch between content, progress and error views.
 * The other two map a boolean flag to VISIBLE or GONE.
 */
package de.rennetra.dalnevia.utils.viewbinder

import android.view.View
import androidx.databinding.BindingAdapter
import androidx.lifecycle.LiveData
import de.rennetra.dalnevia.utils.ScreenState

@BindingAdapter(value = ["bindSuccessVisibility"])
fun <T> bindSuccessVisibility(dataView: View, data: LiveData<ScreenState<T>>?) {
    // Reads only the value at bind time; a null LiveData or a null value hides the view.
    if (data?.value is ScreenState.Success) {
        dataView.visibility = View.VISIBLE
    } else {
        dataView.visibility = View.GONE
    }
}

@BindingAdapter(value = ["bindLoadingVisibility"])
fun <T> bindLoadingVisibility(progressView: View, data: LiveData<ScreenState<T>>?) {
    if (data?.value is ScreenState.Loading) {
        progressView.visibility = View.VISIBLE
    } else {
        progressView.visibility = View.GONE
    }
}

@BindingAdapter(value = ["bindErrorVisibility"])
fun <T> bindErrorVisibility(noDataView: View, data: LiveData<ScreenState<T>>?) {
    if (data?.value is ScreenState.Error) {
        noDataView.visibility = View.VISIBLE
    } else {
        noDataView.visibility = View.GONE
    }
}

@BindingAdapter(value = ["visibility"])
fun bindVisibility(view: View, visible: Boolean) {
    // Uses GONE rather than INVISIBLE, so hidden views take no layout space.
    view.visibility = if (visible) View.VISIBLE else View.GONE
}

/**
 * Like bindVisibility, for a nullable flag: null counts as hidden.
 */
@BindingAdapter(value = ["visible"])
fun setVisible(view: View, visible: Boolean?) = bindVisibility(view, visible == true)
