/*
 * Each validator pairs the message shown on refusal with a rule over the text, and valido accepts
 * an empty value before the rule is tried. The shared static instances are handed to text fields
 * and table columns, which call valido and show msg when it fails.
 */
package fme;

import java.time.LocalDate;
import java.util.Calendar;
import java.util.function.Predicate;

/**
 * The validators of the form's fields. An empty value is never refused by them.
 */
class CFLib {
  static class Validador {
    String msg;
    Predicate<String> regra;

    Validador(String msg, Predicate<String> regra) {
      this.msg = msg;
      this.regra = regra;
    }

    boolean valido(String v) {
      return v.length() == 0 || regra.test(v);
    }
  }

  /** A candidature year: the first year the form accepts, or later. */
  static class Validador_AnoCand extends Validador {
    int ano_inicial = Calendar.getInstance().get(Calendar.YEAR);

    Validador_AnoCand() {
      super("Ano de candidatura inválido", null);
      // The rule is set after super because it reads the instance's ano_inicial. That year is
      // taken when the instance is made, so VLD_ANO_CAND keeps the year in which the class was
      // loaded.
      regra = v -> v.matches("[0-9]{4}") && Integer.parseInt(v) >= ano_inicial;
    }
  }

  static final Validador VLD_INT = new Validador("Valor inteiro inválido", v -> v.matches("-?[0-9]+"));
  static final Validador VLD_NUM_0 = new Validador("Número inválido (inteiro não negativo)", v -> v.matches("[0-9]+"));
  static final Validador VLD_ANO = new Validador("Ano inválido (aaaa)", v -> v.matches("[0-9]{4}"));
  static final Validador VLD_NIF = new Validador("NIF inválido", CFLib::nif);
  static final Validador VLD_COD_POSTAL = new Validador("Código postal inválido (NNNN-NNN)", v -> v.matches("[0-9]{4}-[0-9]{3}"));
  static final Validador VLD_EMAIL = new Validador("E-mail inválido", v -> v.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+"));
  static final Validador VLD_DATA = new Validador("Data inválida (aaaa-mm-dd)", CFLib::data);
  static final Validador VLD_VALOR_0 = new Validador("Valor inválido (não negativo)", v -> v.matches("[0-9]+([.,][0-9]+)?"));
  static final Validador VLD_VALOR_S0 = new Validador("Valor inválido (maior que zero)", v -> v.matches("[0-9]+([.,][0-9]+)?") && _lib.to_double(v) > 0);
  static final Validador_AnoCand VLD_ANO_CAND = new Validador_AnoCand();

  /** Nine digits whose last is the check digit of the first eight (modulo 11). */
  static boolean nif(String v) {
    if (!v.matches("[0-9]{9}")) return false;
    int soma = 0;
    // The first eight digits are weighted 9 down to 2. For 12345678 the sum is 156; 156 % 11 = 2,
    // so the check digit is 11 - 2 = 9 and 123456789 passes. Remainders 0 and 1 give 11 and 10,
    // which count as 0.
    for (int i = 0; i < 8; i++) soma += (v.charAt(i) - '0') * (9 - i);
    int dig = 11 - soma % 11;
    return (dig >= 10 ? 0 : dig) == v.charAt(8) - '0';
  }

  static boolean data(String v) {
    try {
      // The pattern fixes the shape, and LocalDate.parse throws on an impossible date such as
      // 2023-02-30. That exception is caught, so the date is refused.
      return v.matches("[0-9]{4}-[0-9]{2}-[0-9]{2}") && LocalDate.parse(v) != null;
    } catch (Exception e) {
      return false;
    }
  }
}
