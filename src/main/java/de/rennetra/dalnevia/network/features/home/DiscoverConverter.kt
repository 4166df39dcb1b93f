/*
 * Turns a news feed response into discover sections for the home screen. Each feed entry is sorted
 * into a content type, then mapped to a list of typed section items, and null text, image or id
 * fields become empty strings or 0. Entries whose item list ends up empty are dropped. The section
 * style comes from the entry's content type and image size. One more call wraps a hashed
 * activation code response in the home model.
 */
package de.rennetra.dalnevia.network.features.home

import de.rennetra.dalnevia.home.model.ContentStyle
import de.rennetra.dalnevia.home.model.ContentType
import de.rennetra.dalnevia.home.model.DiscoverArticleItem
import de.rennetra.dalnevia.home.model.DiscoverNutritionItem
import de.rennetra.dalnevia.home.model.DiscoverRecommendationItem
import de.rennetra.dalnevia.home.model.DiscoverSection
import de.rennetra.dalnevia.home.model.DiscoverSectionItem
import de.rennetra.dalnevia.home.model.DiscoverSessionGoalItem
import de.rennetra.dalnevia.home.model.DiscoverSessionItem
import de.rennetra.dalnevia.home.model.DiscoverTeaserItem
import de.rennetra.dalnevia.home.model.HashedActivationCode
import de.rennetra.dalnevia.home.model.TeaserType
import de.rennetra.dalnevia.network.features.home.model.HashedActivationCodeResponse
import de.rennetra.dalnevia.network.features.home.model.ImgSize
import de.rennetra.dalnevia.network.features.home.model.NewsFeedItem
import de.rennetra.dalnevia.network.features.home.model.NewsFeedResponseData

object DiscoverConverter {
  /**
   * A teaser entry always gets the teaser style, whatever its size. Any other entry goes by its
   * size, so a null size gives MEDIUM and "XL" gives LARGE. Enum valueOf is case-sensitive, so "m"
   * also lands on LARGE.
   */
  private fun getItemStyle(item: NewsFeedItem): ContentStyle {
    if (item.contentType != null && item.contentType == ContentType.TEASER.name) return ContentStyle.TEASER

    // Missing size defaults to M, an unknown size falls back to L
    val imageSize: ImgSize = try {
      ImgSize.valueOf(item.config?.imgSize ?: ImgSize.M.name)
    } catch (e: IllegalArgumentException) {
      ImgSize.L
    }
    // No else branch is needed because ImgSize has only the values M and L.
    return when (imageSize) {
      ImgSize.M -> ContentStyle.MEDIUM
      ImgSize.L -> ContentStyle.LARGE
    }
  }

  /**
   * A null or unrecognized type such as "VIDEO" becomes UNKNOWN. UNKNOWN then reaches the else
   * branch in getSectionItems, so the entry yields no items and its section is skipped.
   */
  private fun getItemType(item: NewsFeedItem): ContentType {
    return try {
      ContentType.valueOf(item.contentType ?: ContentType.UNKNOWN.name)
    } catch (e: IllegalArgumentException) {
      ContentType.UNKNOWN
    }
  }

  /**
   * Builds one item per element of the list that matches the type and ignores the entry's other
   * lists. A null list adds nothing, and so does a type with no branch.
   */
  private fun getSectionItems(item: NewsFeedItem, type: ContentType): ArrayList<DiscoverSectionItem> {
    val result = arrayListOf<DiscoverSectionItem>()
    when (type) {
      // map is used only for its side effect of adding to result, and its returned list is
      // discarded.
      ContentType.ARTICLE -> item.articles?.map {
        result.add(
            DiscoverArticleItem(
                id = it.id ?: 0,
                title = it.title ?: "",
                image = it.imgUrl ?: "",
                url = it.sourceURL ?: "",
                category = it.category
            )
        )
      }
      ContentType.ROUTINE -> item.routines?.map {
        result.add(
            DiscoverSessionItem(
                id = it.id ?: 0,
                title = it.title ?: "",
                image = it.imgUrl ?: ""
            )
        )
      }
      ContentType.RECIPE -> item.recipes?.map {
        result.add(
            DiscoverNutritionItem(
                id = it.id ?: 0,
                title = it.title ?: "",
                image = it.imgUrl ?: "",
                category = it.category ?: ""
            )
        )
      }
      // Unlike getItemStyle, a missing or unknown size here gives each teaser a null size style
      // instead of falling back to MEDIUM or LARGE.
      ContentType.TEASER -> {
        val imageSize: ImgSize? = try {
          if (item.config != null && item.config.imgSize != null) ImgSize.valueOf(item.config.imgSize) else null
        } catch (e: IllegalArgumentException) {
          null
        }
        val itemStyle: ContentStyle? = when (imageSize) {
          ImgSize.M -> ContentStyle.MEDIUM
          ImgSize.L -> ContentStyle.LARGE
          else -> null
        }

        // The size style is worked out once per entry and shared by all of its teasers.
        item.teasers?.map {
          // A null or unrecognized teaser type becomes UNKNOWN, and the teaser is still added.
          val teaserType: TeaserType = try {
            TeaserType.valueOf(it.type ?: TeaserType.UNKNOWN.name)
          } catch (e: IllegalArgumentException) {
            TeaserType.UNKNOWN
          }

          // The button text, colors, id and external URL are passed through as received, so they
          // may be null.
          result.add(
              DiscoverTeaserItem(
                  title = it.title ?: "",
                  image = it.imgUrl ?: "",
                  subtitle = it.subtitle ?: "",
                  type = teaserType,
                  btnText = it.buttonText,
                  colors = it.backgroundColors,
                  itemId = it.id,
                  url = it.externalUrl,
                  sizestyle = itemStyle
              )
          )
        }
      }
      ContentType.CATEGORY -> item.categories?.map {
        result.add(
            DiscoverSessionGoalItem(
                id = it.id ?: 0,
                title = it.title ?: "",
                image = it.imgUrl ?: ""
            )
        )
      }
      // Both recommendation branches build the same item class, using categoryTitle as the
      // category.
      ContentType.RECOMMENDATION -> item.recommendations?.map {
        result.add(
            DiscoverRecommendationItem(
                id = it.id ?: 0,
                title = it.title ?: "",
                image = it.imgUrl ?: "",
                duration = it.duration,
                category = it.categoryTitle
            )
        )
      }
      ContentType.PROGRAM_RECOMMENDATION -> item.programRecommendations.map {
        result.add(
            DiscoverRecommendationItem(
                id = it.id ?: 0,
                title = it.title ?: "",
                image = it.imgUrl ?: "",
                duration = it.duration,
                category = it.categoryTitle
            )
        )
      }
      else -> {}
    }
    // The result is empty when the type has no branch or its list is null or empty.
    return result
  }

  /**
   * Keeps the order of the response's content list. A null content list returns an empty result
   * rather than failing.
   */
  fun convertResponseToDiscoverList(data: NewsFeedResponseData): ArrayList<DiscoverSection> {
    val result = ArrayList<DiscoverSection>()
    data.contentList?.map {
      // The type is worked out first because both the item lookup and the section's type field
      // depend on it.
      val itemType = getItemType(it)
      val sectionItems = getSectionItems(it, itemType)

      // Sections without any items are skipped
      if (sectionItems.size > 0) {
        result.add(
            DiscoverSection(
                style = getItemStyle(it),
                title = it.title,
                description = it.description,
                type = itemType,
                btnText = it.buttonText,
                items = sectionItems
            )
        )
      }
    }
    return result
  }

  /**
   * Copies only the code field across.
   */
  fun convertToHashedActivationCodeRequestData(data: HashedActivationCodeResponse): HashedActivationCode {
    return HashedActivationCode(
        code = data.code
    )
  }
}
