/*
 * One news entry whose image and button fields may each be null.
 */
package com.cyvinix.one4widgets.data

data class NewsItem(
    val id: Long,
    val title: String,
    val message: String,
    val imageUrl: String?,
    val buttonText: String?,
    val buttonUrl: String?
)
