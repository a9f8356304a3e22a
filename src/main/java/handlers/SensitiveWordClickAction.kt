package handlers

/**
 * The home page's sensitive-word tile: ProductStateHolder's kind 1.
 */
typealias SensitiveWordClickAction = app.page.handlers.ProductStateHolder
