package id.co.obrolia.domain.model.request.booster.ping_test

import annotations.Generated

@Generated
class BoosterPingTestInitiatingRequest()
