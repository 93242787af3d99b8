/*
 * Holds a health exam row's title and date views; the constructor taking an ignored byte only
 * forwards to the private one.
 */
package unnamed;

import android.widget.TextView;

final class HealthExamViewHolder
{
  final HealthExamDateAdapter adapter;
  TextView date;
  TextView title;
  
  private HealthExamViewHolder(HealthExamDateAdapter adaptor)
  {
    adapter = adaptor;
  }

  HealthExamViewHolder(HealthExamDateAdapter adaptor, byte unused)
  {
    this(adaptor);
  }
}
