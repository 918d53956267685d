/*
 * Argument-free callbacks telling the view which voucher path a version check selected.
 */
package reseller.customer.presenter;

import id.co.obrolia.base.BasePresenterViewApi;

public interface VoucherVersionView extends BasePresenterViewApi {
  void onStandardVoucher();
  void onSpecialVoucher();
}
