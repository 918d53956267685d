/*
 * Holds status, transaction type, filter, limit and page in private fields the class never
 * exposes.
 */
package id.co.obrolia.domain.model.request.transaction.history

class TransactionHistoryCollectionFetchingRequestBody (
        private var status:String?= null,
        private var transactionType:String?=null,
        private var filter:String?=null,
        private var limit: Long = 0L,
        private var page: Long = 0L

){


}
