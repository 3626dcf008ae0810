/**
 * Completion callback; CommAction implements it to refresh the X25 lines panel.
 */
public interface FsAction
{
  void actionComplete();

}
