/*
 * Collects a birth date. Tapping the field opens a date picker that allows no date after today,
 * and the chosen date is written into the field as formatted text. Next starts disabled and dimmed
 * and is enabled once the field has text. Tapping Next posts that text as BirthDateSelectedEvent
 * on the default EventBus. Every lookup uses requireView, so setup runs from onViewCreated.
 */
package app.teammate.birthday

import android.os.Bundle
import android.view.View
import id.co.obrolia.R.id as ViewIds
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog
import org.greenrobot.eventbus.EventBus as EventDispatcher
import id.co.obrolia.R
import id.co.obrolia.base.BaseFragment
import id.co.obrolia.helper.custom_view.TranslationEditText
import id.co.obrolia.helper.custom_view.TranslationMaterialButton
import id.co.obrolia.helper.view.DateFormatter
import id.co.obrolia.helper.view.LocaleHelper
import java.util.Calendar
import java.util.Locale

class BirthDatePickerFragment:BaseFragment() {


    companion object{
        fun newInstance():BirthDatePickerFragment{
            return BirthDatePickerFragment()
        }
    }

    private val dateSetListener = DatePickerDialog.OnDateSetListener { view, year, month, day ->
        onDateSet(view, year, month, day)
    }



    /**
     * The calendar starts from the current moment with only year, month and day replaced, so the
     * time of day stays as now. The month is zero-based, as Calendar uses it.
     */
    private fun onDateSet(view: DatePickerDialog, year: Int, month: Int, day: Int){
        val calendar = Calendar.getInstance()
        calendar.set(Calendar.YEAR, year)
        calendar.set(Calendar.MONTH, month)
        calendar.set(Calendar.DAY_OF_MONTH,day)
        val date = calendar.time

        requireView().findViewById<TranslationEditText>(ViewIds.fieldIxdeMexBirthday)
                .setText(DateFormatter.formatDateSlash(date))

        // Next follows the field's text, so it stays disabled only if the formatted date comes out
        // empty.
        setNextEnabled(!requireView().findViewById<TranslationEditText>(ViewIds.fieldIxdeMexBirthday).text.isNullOrEmpty())

    }

    private fun onDateFieldClick(view: View){

        val dialog = DatePickerDialog.newInstance(dateSetListener)
        // Capping at the current date keeps future birth dates out of the picker.
        dialog.setMaxDate(Calendar.getInstance())
        // The dialog uses the Indonesian locale when the saved language is Indonesian, and English
        // for every other value.
        dialog.setLocale(if(LocaleHelper(requireContext()).savedLanguage==LocaleHelper.LANGUAGE_INDONESIAN) Locale("in","ID") else Locale.ENGLISH)
        dialog.show(parentFragmentManager,"BirthDatePicker")
    }

    private fun onNextClick(view: View){
        // An empty field makes the click do nothing, which backs up the disabled state.
        if (requireView().findViewById<TranslationEditText>(ViewIds.fieldIxdeMexBirthday).text.isNullOrEmpty()){
            return
        }

        EventDispatcher.getDefault()
                .post(BirthDateSelectedEvent(requireView().findViewById<TranslationEditText>(ViewIds.fieldIxdeMexBirthday)
                        .text.toString()))
    }


    private fun setNextEnabled(isEnabled:Boolean){
        requireView().findViewById<TranslationMaterialButton>(ViewIds.buttonIxdeMexAddBirthdayNext)
                .apply {
                    this.isEnabled = isEnabled
                    // A disabled button is drawn at 30% opacity.
                    alpha = if(isEnabled) 1f else .3f
                }
    }

    private fun initView(){
        setupBirthdayField()
        setupNextButton()

        // Next stays disabled until the first date is set.
        setNextEnabled(false)
    }

    private fun setupNextButton(){
        requireView().findViewById<TranslationMaterialButton>(ViewIds.buttonIxdeMexAddBirthdayNext)
                .setOnClickListener {
                    onNextClick(it)
                }
    }
    private fun setupBirthdayField(){
        requireView().findViewById<TranslationEditText>(ViewIds.fieldIxdeMexBirthday)
                .setOnClickListener {
                    onDateFieldClick(it)
                }
    }

    override fun getContentViewResource(): Int {
        return R.layout.fragment_find_teammate_add_birthday
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
