/*
 * Shows one of three web pages in a WebView, picked by the destination string passed as a
 * navigation argument; the same string becomes the screen title. initListeners wires the back
 * button to pop this screen, and initView reads the argument, maps it to a URL string resource and
 * loads that URL.
 */
package app.vpn.ui.home.faqtermsprivacy

import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.vpn.databinding.FragmentFaqTermsPrivacyBinding
import app.vpn.ui.home.HomeViewModel
import dagger.hilt.android.AndroidEntryPoint
import io.deveem.vpn.R

@AndroidEntryPoint
class FaqTermsPrivacyFragment : Hilt_FaqTermsPrivacyFragment<FragmentFaqTermsPrivacyBinding, HomeViewModel>() {

    override val viewModel: HomeViewModel by viewModels()

    /**
     * Built lazily from the fragment's arguments bundle on first access, so it is only read once
     * initView runs.
     */
    private val navArgs: FaqTermsPrivacyFragmentArgs by navArgs()

    override fun inflateViewBinding(): FragmentFaqTermsPrivacyBinding{
        return FragmentFaqTermsPrivacyBinding.inflate(layoutInflater)
    }

    override fun initListeners() {
        binding.ibtnBack.setOnClickListener {
            // Returns to the previous destination on the navigation back stack.
            findNavController().navigateUp()
        }
    }

    override fun initView() {
        navArgs.destination.also { destination ->
            binding.tvScreenName.text = destination
            // Matching compares against localized resource text, so the caller must pass exactly
            // that text, e.g. getString(R.string.faq); any other string gets the title but falls
            // to the else branch and no page URL.
            when (destination) {
                getString(R.string.faq) -> {
                    getString(R.string.faq_url)
                }
                getString(R.string.terms_of_use) -> {
                    getString(R.string.terms_of_use_url)
                }
                getString(R.string.privacy_policy) -> {
                    getString(R.string.privacy_policy_url)
                }
                else -> {
                    ""
                }
            }.also { url ->
                binding.webView.apply {
                    loadUrl(url)
                    // Enable JavaScript
                    settings.javaScriptEnabled = true
                }
            }
        }
    }
}
