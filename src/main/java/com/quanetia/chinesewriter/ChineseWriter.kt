/*
 * Gives this package an activity that inherits all behaviour from the shared Flutter activity.
 */
package com.quanetia.chinesewriter

import com.quanetia.chinesewritershared.ChineseWriterActivity

class ChineseWriter : ChineseWriterActivity()
