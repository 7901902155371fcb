/*
 * Pairs a display title with a key; the copy constructor duplicates both fields.
 */
package ua.com.sydetix.domain.model.category

open class CategoryModel(
    val title: String,
    val key: String
) {
    constructor(categoryModel: CategoryModel) : this(
        categoryModel.title,
        categoryModel.key
    )
}
