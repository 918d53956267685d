/*
 * An open, empty class with no constructor parameters or members.
 */
package id.co.obrolia.model.product.product_item.product_item_promo.product_item_flash_sale

open class ProductItemFlashSaleListMapper()
