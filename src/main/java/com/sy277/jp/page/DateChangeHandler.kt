package com.sy277.jp.page

import androidx.compose.runtime.MutableState

internal class DateChangeHandler(
    private val date: MutableState<String>,
) : Function2<String, String, Unit> {
    // Stored as month followed by year
    override fun invoke(y: String, m: String) {
        // Year 2025 with month 07 gives "0725"; the submit check needs exactly 4 characters.
        date.value = m + y
    }
}
