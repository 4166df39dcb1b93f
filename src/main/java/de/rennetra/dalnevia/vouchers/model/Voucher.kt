/*
 * Holds the data of one voucher; expireDate is null when there is no validity date.
 */
package de.rennetra.dalnevia.vouchers.model

import java.util.Date

class Voucher(val name: String,
              val image: String,
              val url: String,
              val code: String,
              val expireDate: Date?,
              val description: String)
