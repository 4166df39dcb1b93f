/*
 * Shows the user's messages in a list and opens a chosen one in its own screen. onCreate wires the
 * adapter, observes the view model's list state and starts the first load; every successful state
 * replaces the adapter's items. A message id passed through createIntent opens that message on
 * first creation only. A click is tracked, marked seen in the adapter and then opened.
 */
package de.rennetra.dalnevia.messages.ui.view

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import ch.css.active365.R
import de.rennetra.dalnevia.base.BaseActivity
import de.rennetra.dalnevia.base.Direction
import de.rennetra.dalnevia.messages.model.Message
import de.rennetra.dalnevia.messages.ui.adapters.MessagesAdapter
import de.rennetra.dalnevia.messages.viewmodel.MessagesViewModel
import de.rennetra.dalnevia.utils.CommonUtilsInterface
import de.rennetra.dalnevia.utils.ScreenState
import org.koin.android.ext.android.inject
import org.koin.android.viewmodel.ext.android.viewModel

/**
 * The messages inbox: the user's messages page by page; a tapped message opens in
 * MessageDetailActivity. Started with a message id, that message opens straight away.
 */
class MessagesActivity : BaseActivity(), MessagesAdapter.MessagesListener {

    private val viewModel: MessagesViewModel by viewModel()
    private val commonUtils: CommonUtilsInterface by inject<CommonUtilsInterface>()

    companion object {
        private const val ARG_ID = "ARG_ID"

        fun createIntent(context: Context, id: String? = null) =
            Intent(context, MessagesActivity::class.java).putExtra(ARG_ID, id)
    }

    override fun getLayoutResId(): Int = R.layout.messages_activity

    override fun createSnackbarContainer(): ViewGroup = findViewById(R.id.root)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        val adapter = MessagesAdapter(commonUtils, this)
        findViewById<RecyclerView>(R.id.messagesRecyclerView).apply {
            layoutManager = LinearLayoutManager(this@MessagesActivity)
            this.adapter = adapter
        }
        viewModel.listState.observe(this) { state ->
            if (state is ScreenState.Success) {
                // The spinner footer shows only while more pages may come.
                adapter.setItems(state.data.messages, -1)
                // Once the view model reports no further pages, the adapter is told to stop
                // expecting more items.
                if (!viewModel.hasMorePages()) adapter.markNoMoreItems()
            }
        }
        // Checking savedInstanceState keeps a recreated activity from opening the same message a
        // second time.
        if (savedInstanceState == null) intent?.extras?.getString(ARG_ID)?.let { startActivityWithDirection(MessageDetailActivity.createIntent(this, it), Direction.LEFT) }
        viewModel.trackScreenView()
        viewModel.loadMessages(true)
    }

    override fun onMessageClick(message: Message) {
        viewModel.trackMessageClick(message.hash)
        // The message is marked seen in the adapter at once, without waiting for a reload.
        adapter().markSeen(message.hash)
        startActivityWithDirection(MessageDetailActivity.createIntent(this, message.hash), Direction.LEFT)
    }

    /**
     * Reads the list's adapter back and casts it, so this relies on onCreate having set a
     * MessagesAdapter.
     */
    private fun adapter() = findViewById<RecyclerView>(R.id.messagesRecyclerView).adapter as MessagesAdapter
}
