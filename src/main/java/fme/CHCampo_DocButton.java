/*
 * A button opens a file chooser and copies the chosen file into the working folder under its own
 * name. The field then holds that name, which the button's tooltip shows.
 */
package fme;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

import javax.swing.JButton;
import javax.swing.JFileChooser;
import javax.swing.JOptionPane;

/**
 * A button that attaches a document: the file is copied into the working folder and the field
 * holds its name.
 */
class CHCampo_DocButton extends CHCampo {
  JButton button;

  CHCampo_DocButton(String name, JButton button, CBRegisto registo) {
    super(name, registo);
    this.button = button;
    button.addActionListener(e -> {
      JFileChooser fc = new JFileChooser();
      if (fc.showOpenDialog(button) != JFileChooser.APPROVE_OPTION) return;
      try {
        anexar(fc.getSelectedFile());
      } catch (Exception ex) {
        JOptionPane.showMessageDialog(null, "Erro '" + ex.getMessage() + "' ao anexar o documento.");
      }
    });
  }

  void anexar(File f) throws Exception {
    // A file with the same name already there is replaced. The copy runs first, so a failed copy
    // leaves the value unchanged and shows the error.
    Files.copy(f.toPath(), fmeMain.tempFile(f.getName()).toPath(), StandardCopyOption.REPLACE_EXISTING);
    setStringValue(f.getName());
    changed();
  }

  void setStringValue(String s) {
    super.setStringValue(s);
    // An empty value sets the tooltip to null, which removes it.
    button.setToolTipText(isEmpty() ? null : v);
  }
}
