/*
 * Maps marketplace and profile network responses into app-side model objects, and packs user input
 * into request bodies. Each public function is a standalone mapping that works only on its
 * arguments, so calls need no particular order. Nullable response fields get defaults, mostly
 * empty strings and zero, except where a field is passed straight through. Raw strings for image
 * size, login type and platform are matched against enums by the private helpers, which return a
 * fixed fallback when no constant matches.
 */
package de.rennetra.dalnevia.network.features.marketplace

import de.rennetra.dalnevia.marketplace.model.InformationBody
import de.rennetra.dalnevia.marketplace.model.InformationHeader
import de.rennetra.dalnevia.marketplace.model.InformationMetadata
import de.rennetra.dalnevia.marketplace.model.MarketItem
import de.rennetra.dalnevia.marketplace.model.MarketItemV2
import de.rennetra.dalnevia.marketplace.model.MarketPlaceStyle
import de.rennetra.dalnevia.marketplace.model.MarketProducts
import de.rennetra.dalnevia.marketplace.model.MarketplaceItem
import de.rennetra.dalnevia.marketplace.model.UnitInformation
import de.rennetra.dalnevia.marketplace.model.VVGVerified
import de.rennetra.dalnevia.network.features.marketplace.model.MarketItemResponse
import de.rennetra.dalnevia.network.features.marketplace.model.MarketItemResponseV2
import de.rennetra.dalnevia.network.features.marketplace.model.MarketRedeemRequestData
import de.rennetra.dalnevia.network.features.marketplace.model.MarketUnitCollectingRequestData
import de.rennetra.dalnevia.network.features.marketplace.model.MarketplaceComponents
import de.rennetra.dalnevia.network.features.marketplace.model.UnitInformationResponse
import de.rennetra.dalnevia.network.features.marketplace.model.UserVerificationResponse
import de.rennetra.dalnevia.network.features.profile.model.AccountResponse
import de.rennetra.dalnevia.profile.model.Account
import de.rennetra.dalnevia.profile.model.LoginType
import de.rennetra.dalnevia.profile.model.PlatFormType
import de.rennetra.dalnevia.rewards.model.ImageSize

/**
 * Holds no fields; every result is built only from the arguments of that call.
 */
object MarketPlaceConverter {


    /**
     * A null imageSize counts as M and gives MEDIUM, and "L" gives LARGE. Any other string,
     * including lower-case "m", makes valueOf throw and also yields LARGE.
     */
    private fun getItemStyle(components: MarketplaceComponents): MarketPlaceStyle {
        return try {
            // The when has no else branch, so it compiles only while ImageSize has no constants
            // besides M and L; adding one would need a branch here.
            when (ImageSize.valueOf(components.imageSize ?: ImageSize.M.name)) {
                ImageSize.M -> MarketPlaceStyle.MEDIUM
                ImageSize.L -> MarketPlaceStyle.LARGE
            }
        } catch (ex: IllegalArgumentException) {
            MarketPlaceStyle.LARGE
        }
    }

    /**
     * Upper-cases the raw login type before the lookup so differences in case still match; a value
     * that names no constant becomes ANONYMOUS.
     */
    private fun getLoginType(response: AccountResponse): LoginType {
        return try {
            LoginType.valueOf(response.loginType.uppercase())
        } catch (exception: IllegalArgumentException) {
            LoginType.ANONYMOUS
        }
    }

    /**
     * Returns the enum name rather than the enum, after normalising case; unknown platforms are
     * reported as DALNEVIA.
     */
    private fun getPlatformType(response: AccountResponse): String {
        return try {
            PlatFormType.valueOf(response.platform.uppercase()).name
        } catch (exception: IllegalArgumentException) {
            PlatFormType.DALNEVIA.name
        }
    }

    /**
     * Arguments are passed by position, so their order must follow the Account constructor.
     * Missing text fields become empty strings, companyId is passed through unchanged, and a
     * missing reVerifiedEmail counts as true.
     */
    fun convertChangeEmailData(data: AccountResponse): Account {
        return Account(
            data.userName ?: "",
            data.nickName ?: "",
            data.email ?: "",
            getLoginType(data),
            data.companyId,
            data.companyName ?: "",
            data.country ?: "",
            getPlatformType(data),
            data.reVerifiedEmail ?: true
        )
    }

    /**
     * Converts products in list order. A missing price becomes 0, and description stays nullable,
     * unlike the other text fields, which default to empty strings. Missing balances become 0 and
     * a missing expiry date becomes an empty string.
     */
    fun convertResponseToMarketItem(data: MarketItemResponse): MarketItem {
        val products = mutableListOf<MarketProducts>()
        data.marketplaceItems.forEach {
            products.add(
                MarketProducts(
                    id = it.id ?: "",
                    price = it.price ?: 0,
                    title = it.title ?: "",
                    description = it.description,
                    caption = it.caption ?: "",
                    image = it.image ?: "",
                    externalInventoryProductId = it.externalInventoryProductId ?: "",
                    type = it.type ?: ""
                )
            )
        }
        return MarketItem(
            marketplaceItems = products,
            availableBalance = data.availableBalance ?: 0,
            userName = data.userName ?: "",
            userEmail = data.userEmail ?: "",
            expiryBalance = data.expiryBalance ?: 0,
            expiryDate = data.expiryDate ?: ""
        )
    }

    fun convertResponseToMarketItemV2(data: MarketItemResponseV2): MarketItemV2 {
        // The app-side MarketplaceComponents is written with its full package because the network
        // type of the same name is imported.
        val components = arrayListOf<de.rennetra.dalnevia.marketplace.model.MarketplaceComponents>()
        data.marketplaceComponents.forEach { marketplaceComponent ->
            val marketItems = arrayListOf<MarketplaceItem>()
            // Items keep their order within each component, and components keep their response
            // order in the result.
            marketplaceComponent.marketplaceItems.forEach { marketplaceItem ->
                marketItems.add(
                    MarketplaceItem(
                        id = marketplaceItem.id ?: "",
                        price = marketplaceItem.price ?: 0,
                        title = marketplaceItem.title ?: "",
                        description = marketplaceItem.description,
                        caption = marketplaceItem.caption ?: "",
                        image = marketplaceItem.image ?: "",
                        type = marketplaceItem.type ?: "",
                        imageTag = marketplaceItem.imageTag ?: "",
                        specialDetails = marketplaceItem.specialDetails ?: "",
                        productUrl = marketplaceItem.productUrl ?: "",
                        sponsorName = marketplaceItem.sponsorName ?: ""
                    )
                )
            }

            components.add(
                de.rennetra.dalnevia.marketplace.model.MarketplaceComponents(
                    title = marketplaceComponent.title ?: "",
                    marketplaceItems = marketItems,
                    imageSize = getItemStyle(marketplaceComponent)

                )
            )
        }
        return MarketItemV2(
            components,
            availableBalance = data.availableBalance ?: 0,
            userName = data.userName ?: "",
            userEmail = data.userEmail ?: "",
            expiryBalance = data.expiryBalance ?: 0,
            expiryDate = data.expiryDate ?: ""
        )
    }

    /**
     * Copies verified and marketingId unchanged, without applying any defaults.
     */
    fun convertToVVGVerifiedData(response: UserVerificationResponse): VVGVerified {
        return VVGVerified(
            response.verified,
            response.marketingId
        )
    }

    /**
     * The header and each body entry use the same defaults. Missing text becomes an empty string,
     * and a missing metadata object or a missing hunitCount gives metadata with an empty count.
     */
    fun convertUnitInformationResponseDataToUnitInformation(data: UnitInformationResponse): UnitInformation {
        val header = InformationHeader(
            data.header.title ?: "",
            data.header.description ?: "",
            data.header.imageUrl ?: "",
            InformationMetadata(data.header.metadata?.hunitCount ?: "")
        )
        val body = mutableListOf<InformationBody>()
        // Body entries keep their response order.
        data.body.forEach {
            body.add(
                InformationBody(
                    it.title ?: "",
                    it.description ?: "",
                    it.imageUrl ?: "",
                    InformationMetadata(it.metadata?.hunitCount ?: "")
                )
            )
        }
        return UnitInformation(
            header = header,
            body = body
        )
    }

    /**
     * Packs the redeem form values without checking them. They are passed by position, so this
     * order must match the request constructor's parameter order.
     */
    fun convertUserDataToMarketRedeemRequestData(
        itemId: String,
        type: String,
        iban: String,
        fullName: String,
        zipCode: String
    ): MarketRedeemRequestData {
        return MarketRedeemRequestData(
            itemId,
            type,
            iban,
            fullName,
            zipCode
        )
    }

    /**
     * Named arguments map userName to firstname and userLastName to lastname; the values are
     * passed without any checks.
     */
    fun convertUserDataToMarketUnitCollectingRequestData(
        courseId: String,
        userName: String,
        userLastName: String,
        userEmail: String
    ): MarketUnitCollectingRequestData {
        return MarketUnitCollectingRequestData(
            courseId = courseId,
            firstname = userName,
            lastname = userLastName,
            email = userEmail
        )
    }
}
