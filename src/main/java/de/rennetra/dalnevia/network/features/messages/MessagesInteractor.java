/*
 * Contract for the messages feature's data access. Each query returns an RxJava Observable of
 * app-level models rather than raw response types, and the status change returns a Completable.
 */
package de.rennetra.dalnevia.network.features.messages;

import de.rennetra.dalnevia.events.model.CompanyEvent;
import de.rennetra.dalnevia.events.model.CompanyEventStatus;
import de.rennetra.dalnevia.messages.model.Message;
import de.rennetra.dalnevia.messages.model.MessageList;
import de.rennetra.dalnevia.network.features.messages.model.UnseenMessagesResponseData;

import io.reactivex.Completable;
import io.reactivex.Observable;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;

public interface MessagesInteractor {
   @NotNull
   Observable<UnseenMessagesResponseData> getUnseenMessages();

   /**
    * page and size are passed through as paging values; no range or starting index for them is set
    * here.
    */
   @NotNull
   Observable<MessageList> getMessages(int page, int size);

   @NotNull
   Observable<ArrayList<CompanyEvent>> getCompanyEvents(int page, int size);

   @NotNull
   Observable<CompanyEvent> getCompanyEventWithID(@NotNull String id);

   @NotNull
   Observable<Message> getMessageDetail(@NotNull String id);

   /**
    * Emits no value, so callers learn the outcome only from completion or an error signal.
    */
   @NotNull
   Completable changeEventStatus(@NotNull String eventHash, @NotNull CompanyEventStatus status);
}
