package listener;

import id.co.obrolia.data.remote.response.reseller.customer.ResellerCustomerResponse;

/** A saved customer info row's buy-again tap (ResellerCustomerDetailAdapter to ResellerCustomerDetailActivity). */
public interface ResellerCustomerDetailListener {

    void forwardCustomerInfo(ResellerCustomerResponse.CustomerInfo customerInfo);
}
