package fme;

/** An error in one cell of a table: its row, model column and column name. */
class TabError {
  int row;
  int col;
  String name;
  /** The column's caption, when the table gives it. */
  String caption = "";

  TabError(int row, int col, String name) {
    this.row = row;
    this.col = col;
    this.name = name;
  }
}
