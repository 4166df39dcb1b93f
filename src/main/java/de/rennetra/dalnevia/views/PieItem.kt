/*
 * Holds one slice's color int, value and name for Pie.
 */
package de.rennetra.dalnevia.views

import androidx.annotation.ColorInt

class PieItem(@ColorInt val color:Int, val value:Float, val name:String){

}
