package id.co.obrolia.domain.model.request.booster.ping_test

import annotation.Generated

@Generated
class BoosterPingTestInitiatingRequest()
