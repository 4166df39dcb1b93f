package de.rennetra.dalnevia.network.features.marketplace;

import de.rennetra.dalnevia.marketplace.model.MarketItem;
import de.rennetra.dalnevia.marketplace.model.MarketItemV2;
import de.rennetra.dalnevia.marketplace.model.UnitInformation;
import de.rennetra.dalnevia.marketplace.model.VVGVerified;
import de.rennetra.dalnevia.network.features.marketplace.model.ChangeEmailRequest;
import de.rennetra.dalnevia.profile.model.Account;

import io.reactivex.Completable;
import io.reactivex.Observable;

import org.jetbrains.annotations.NotNull;

/**
 * Domain-level marketplace operations backed by MarketPlaceService.
 */
public interface MarketPlaceInteractorInterface {
    @NotNull
    Observable<MarketItem> getMarketPlaceData();


    /* user can redeem from marketplace*/
    @NotNull
    Completable askMarketPlaceRedeem(@NotNull String itemId, @NotNull String type, @NotNull String iban, @NotNull String fullName, @NotNull String zipCode);


    /* change user email*/
    @NotNull
    public Observable<Account> changeEmail(@NotNull final ChangeEmailRequest requestData);

    /**
     * Fetch data used by the unit information screen.
     */
    @NotNull Observable<UnitInformation> getUnitInformationData();

    /**
     * Sends unit collecting request data.
     *
     * @param courseId The course whose points are collected.
     * @param firstName The first name.
     * @param lastName The last name.
     * @param email The E-Mail.
     *
     * @return A completable which finishes when the request succeed, errors otherwise.
     */
    @NotNull Completable askUnitCollecting(
            @NotNull String courseId,
            @NotNull String firstName,
            @NotNull String lastName,
            @NotNull String email
    );

    /**
     * Sends the birth date (dd.MM.yyyy) and insurance number for verification and maps the
     * server's verification response to VVGVerified.
     */
    @NotNull Observable<VVGVerified> verifyVVGUser(
            @NotNull String birthDate,
            @NotNull String insuranceId
    );

    /**
     * Emits whether the user is already verified, from the GET verification endpoint.
     */
    @NotNull Observable<Boolean> isVVGUserVerified();

    /**
     * Uses the v2 marketplace endpoint; kept alongside getMarketPlaceData.
     */
    @NotNull Observable<MarketItemV2> getMarketPlaceDataV2();
}
