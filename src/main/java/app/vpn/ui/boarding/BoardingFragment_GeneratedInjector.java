package app.vpn.ui.boarding;

/**
 * Implemented by App_HiltComponents$FragmentC; Hilt_BoardingFragment calls it once to set the
 * @Inject fields.
 */
public interface BoardingFragment_GeneratedInjector {
  void injectBoardingFragment(BoardingFragment boardingFragment);
}
