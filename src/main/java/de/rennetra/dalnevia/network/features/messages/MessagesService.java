/*
 * Retrofit definition of the event endpoints under the ehealth path. Retrofit builds the
 * implementation, fills each {placeholder} from the matching @Path argument and appends @Query
 * values to the URL.
 */
package de.rennetra.dalnevia.network.features.messages;

import de.rennetra.dalnevia.network.features.messages.model.EventStatusChangeRequestData;
import de.rennetra.dalnevia.network.features.messages.model.MessageListResponseData;
import de.rennetra.dalnevia.network.features.messages.model.MessageResponseData;
import de.rennetra.dalnevia.network.features.messages.model.UnseenMessagesResponseData;

import io.reactivex.Completable;
import io.reactivex.Observable;

import org.jetbrains.annotations.NotNull;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface MessagesService {
   /**
    * The hash fills the {eventHash} segment and the request object is serialized as the PUT body;
    * any response body is ignored by the Completable.
    */
   @PUT("ehealth/events/status/{eventHash}")
   @NotNull
   Completable changeEventStatus(@Path("eventHash") @NotNull String eventHash, @Body @NotNull EventStatusChangeRequestData body);

   @GET("ehealth/events/mine/{hash}")
   @NotNull
   Observable<MessageResponseData> getCompanyEventWithID(@Path("hash") @NotNull String eventHash);

   @GET("ehealth/events/mine/count")
   @NotNull
   Observable<UnseenMessagesResponseData> getUnseenMessages();

   /**
    * This listing sits under a v1 path while the single-event and count calls do not, so a change
    * to one path leaves the others untouched.
    */
   @GET("ehealth/v1/events/mine")
   @NotNull
   Observable<MessageListResponseData> getCompanyEvents(@Query("page") int page, @Query("size") int size);
}
