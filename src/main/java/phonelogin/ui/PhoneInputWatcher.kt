/*
 * Updates the phone input screen after each text change. The clear icon shows for any non-blank
 * text, and the get-code button is enabled only when the text matches the phone pattern.
 */
package phonelogin.ui

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.Toast
import com.callaren.phonelogin.R
import com.callaren.phonelogin.page.fragment.PlPhoneInputFrag
import java.util.regex.Pattern

class PhoneInputWatcher(private val binding: PhoneInputBinding, private val frag: PlPhoneInputFrag) : TextWatcher {
    override fun afterTextChanged(s: Editable?) {
        val text = s?.toString()
        // Null text and blank text both hide the clear icon and disable the button.
        if (text == null) {
            binding.ivClearInput.visibility = View.GONE
            binding.btnGetPhone.setEnabled(false)
        } else {
            if (text.isBlank()) {
                binding.ivClearInput.visibility = View.GONE
                binding.btnGetPhone.setEnabled(false)
            } else {
                binding.ivClearInput.visibility = View.VISIBLE
                // 校验是否为合法的手机号
                val isPhone = text.isNotEmpty() &&
                    Pattern.matches("^((13[0-9])|(14[579])|(15[0-35-9])|(16[2567])|(17[0-35-8])|(18[0-9])|(19[0-35-9]))\\d{8}$", text)
                // The pattern needs one of the listed three-digit prefixes plus eight digits, 11
                // digits in total, anchored at both ends.
                binding.btnGetPhone.setEnabled(isPhone)
                // The toast appears only at 11 characters, so partial input never warns. For
                // example, 12345678901 matches no prefix, so it keeps the button disabled and
                // shows the toast.
                if (text.length == 11 && !isPhone) {
                    Toast.makeText(frag.requireContext(), R.string.str_pl_phone_err, Toast.LENGTH_SHORT).show()
                }
            }
        }
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
}
