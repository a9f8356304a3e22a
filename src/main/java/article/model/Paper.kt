/*
 * Immutable record of a paper with id, title and content.
 */
package article.model

data class Paper(
    val id: String,
    val title: String,
    val content: String
)
