package id.co.obrolia.data.model.remote.dg_diamond.balance

data class LorleTecBalanceResponse(
    var balance: Double = 0.0
) : LorleTecBalanceResponseMapper
