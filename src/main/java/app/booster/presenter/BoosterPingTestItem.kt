/*
 * Wraps one ping-test result record as a single value object.
 */
package app.booster.presenter

import id.co.obrolia.domain.model.entity.booster.ping_test.BoosterPingTestData

class BoosterPingTestItem(val pingTestData: BoosterPingTestData)
