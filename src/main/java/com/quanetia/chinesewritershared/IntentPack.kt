/*
 * Pairs text received by intent with a flag for the character-extra source.
 */
package com.quanetia.chinesewritershared

data class IntentPack(val data: String, val fromTrainchinese: Boolean)
