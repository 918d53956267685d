package id.co.obrolia.data.model.remote.redeem_voucher_dg_rings.voucher

import annotations.Generated

@Generated
class Data
