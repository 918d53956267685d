// The properties the Android Extensions plugin generates for layout bottom_sheet_report_post (no plugin runs here).
package kotlinx.android.synthetic.main.bottom_sheet_report_post

import id.co.obrolia.R

val androidx.fragment.app.Fragment.iv_arrow_back: androidx.appcompat.widget.AppCompatImageView
    get() = requireView().findViewById<androidx.appcompat.widget.AppCompatImageView>(R.id.iv_arrow_back)

val androidx.fragment.app.Fragment.tv_label_title_form_report: androidx.appcompat.widget.AppCompatTextView
    get() = requireView().findViewById<androidx.appcompat.widget.AppCompatTextView>(R.id.tv_label_title_form_report)

val androidx.fragment.app.Fragment.rv_report_category: androidx.recyclerview.widget.RecyclerView
    get() = requireView().findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.rv_report_category)

val androidx.fragment.app.Fragment.tv_label_reaction_report: androidx.appcompat.widget.AppCompatTextView
    get() = requireView().findViewById<androidx.appcompat.widget.AppCompatTextView>(R.id.tv_label_reaction_report)

val androidx.fragment.app.Fragment.et_report_message: androidx.appcompat.widget.AppCompatEditText
    get() = requireView().findViewById<androidx.appcompat.widget.AppCompatEditText>(R.id.et_report_message)

val androidx.fragment.app.Fragment.btn_submit_report: androidx.appcompat.widget.AppCompatButton
    get() = requireView().findViewById<androidx.appcompat.widget.AppCompatButton>(R.id.btn_submit_report)
