package id.co.obrolia.data.model.remote.redeem_voucher_dg_rings.inquiry_redeem

import annotations.Generated

@Generated
class Data
