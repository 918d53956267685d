/*
 * Gson-mapped paging metadata for list replies: the outer class holds one nested Pagination, which
 * carries count, current page, page size, total and total pages. Fields marked with SerializedName
 * are filled from the snake_case JSON keys given there, and the rest are filled from keys that
 * match their Java names.
 */
package id.co.obrolia.data.remote.response;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class BaseMetaResponse implements Serializable, BaseMetaResponseMapper {

    private Pagination pagination;

    public Pagination getPagination() {
        return pagination;
    }

    public static class Pagination implements Serializable {
        private int count;
        @SerializedName("current_page") private int currentPage;
        /**
         * Filled from the JSON key "per_page", so the getter name differs from the name used in
         * the JSON.
         */
        @SerializedName("per_page") private int pageLimit;
        private int total;
        @SerializedName("total_pages") private int totalPages;

        public int getCount() {
            return count;
        }

        public int getCurrentPage() {
            return currentPage;
        }

        public int getPageLimit() {
            return pageLimit;
        }

        public int getTotal() {
            return total;
        }

        public int getTotalPages() {
            return totalPages;
        }
    }
}
