/*
 * One page of nutrition previews together with its page info.
 */
package de.rennetra.dalnevia.nutrition.model

import de.rennetra.dalnevia.model.Page

class NutritionList(var nutritions: ArrayList<NutritionPreview>, var page: Page)
