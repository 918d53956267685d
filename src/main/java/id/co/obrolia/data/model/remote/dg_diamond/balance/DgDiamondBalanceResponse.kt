package id.co.obrolia.data.model.remote.dg_diamond.balance

data class DgDiamondBalanceResponse(
    var balance: Double = 0.0
) : DgDiamondBalanceResponseMapper
