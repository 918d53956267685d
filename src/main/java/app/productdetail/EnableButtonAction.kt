/*
 * Function object that, when invoked, enables the bound layout's game ID check button.
 */
package app.productdetail

import app.binding.PurchaseNonTelcoDetailBinding

class EnableButtonAction(private val binding: PurchaseNonTelcoDetailBinding) : () -> Unit {
    override fun invoke() {
        binding.btnCheckGameId.isEnabled = true
    }
}
