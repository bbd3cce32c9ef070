package comm.cchong.Measure.xinli;

/**
 * One answer: its text, the score it adds when ticked, and whether it is ticked.
 */
class QuizItem {
    String string;
    int value;
    boolean selected;
}
